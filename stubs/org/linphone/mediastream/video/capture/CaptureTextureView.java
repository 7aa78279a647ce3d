// Stand-in for liblinphone's mediastreamer (org.linphone.mediastream, not served): the view in
// which the camera's picture is drawn. Here it is a plain TextureView that nothing draws into.
package org.linphone.mediastream.video.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class CaptureTextureView extends TextureView {

    public CaptureTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
