// Stand-in for the AIR runtime's FREExtension (the runtime hosts the extension and is not rebuilt here).
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
