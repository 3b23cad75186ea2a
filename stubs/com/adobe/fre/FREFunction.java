// Stand-in for the AIR runtime's FREFunction (the runtime hosts the extension and is not rebuilt here).
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
