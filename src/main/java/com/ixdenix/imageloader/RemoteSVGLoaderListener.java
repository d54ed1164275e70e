/*
 * Callback pair through which SvgSoftwareLayerSetter reports that an SVG load succeeded or failed.
 */
package com.ixdenix.imageloader;

interface RemoteSVGLoaderListener {
    void onSvgLoaded();
    void onSvgFailed();
}
