// Stand-in for the TV store's payment SDK (a billing service, not rebuilt here): it always answers
// unpaid, RESULT_OK with "back" = 0, and finishes.
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DangBeiPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("back", 0));
        finish();
    }
}
