/*
 * Shows a right-edge slide-in panel of playback controls for a SampleControlVideo, through one
 * shared instance of this class. getInstance creates that instance lazily. showLoad builds the
 * layer unless one is already showing and wires each button to pass a fixed speed or integer code
 * to the player. iShow and destory read or close the current layer. When the layer finishes
 * dismissing, the static instance is cleared, so the next getInstance call builds a new object
 * with a new context.
 */
package com.alveria.mtb.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.alveria.mtb.R;
import com.alveria.mtb.play.SampleControlVideo;


import per.goweii.anylayer.AnyLayer;

public class PlayMenuDialog {

    /**
     * Set by getInstance and set back to null by the layer's onDismissed callback.
     */
    public static PlayMenuDialog webViewPresenter;//单例模式

    /**
     * Null until the first showLoad that passes its guards; each such call replaces it with a
     * newly built layer.
     */
    public  AnyLayer anyLayer;
    public Context context;
    public PlayMenuDialog(Context context) {
       this.context = context;
    }
    /**
     * The context argument is used only when no instance exists. Otherwise the existing instance
     * is returned with its original stored context.
     */
    public synchronized static PlayMenuDialog getInstance(Context context)
    {
        if(webViewPresenter == null){
            webViewPresenter = new PlayMenuDialog(context);
        }
        return webViewPresenter;
    }
    /**
     * The numbered logs trace which branch ran. dismiss() is called only while isShow() is true.
     */
    public void destory(){
        Log.e("destory", "destory:1 ");
        if(anyLayer!=null){
            Log.e("destory", "destory: 2");
            if(anyLayer.isShow()){
                Log.e("destory", "destory: 3");
                anyLayer.dismiss();
            }else{
                Log.e("destory", "destory: 4");
            }
        }
    }

    /**
     * Returns false when no layer has been built yet; otherwise it returns the current layer's
     * isShow().
     */
    public boolean iShow(){
        if(anyLayer==null)
            return  false;
        return anyLayer.isShow();
    }
    /**
     * Returns early while the current layer reports isShow() true, so repeated calls don't build a
     * second menu. Otherwise a new layer replaces the field. Uses this context argument, not the
     * stored one.
     */
    public void showLoad(Context context , SampleControlVideo sampleControlVideo){

        // A null context ends the call with nothing built or shown.
        if (context==null)return;
        if(anyLayer!=null){

            if(anyLayer.isShow()){
                return;
            }
        }

        // On entry, X moves from one full own width (off to the right) to 0, and Y is held at an
        // absolute 1 pixel at both ends, so there is no vertical motion.
        TranslateAnimation aIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,   1f,  Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, 1f,  Animation.ABSOLUTE, 1f
                );
        // The exit mirrors the entry: X moves from 0 to one own width to the right, and Y stays 0.
        TranslateAnimation aOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,   0f,  Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,  Animation.RELATIVE_TO_SELF, 0f );

       // Gravity END pins the panel to the trailing edge, and touching outside it or pressing back
       // cancels it.
       anyLayer = AnyLayer.with(context)
                .contentView(R.layout.dialog_play_menu_view)
                .contentInAnim(aIn)
                .contentOutAnim(aOut)
                .gravity(Gravity.END)
                .cancelableOnTouchOutside(true)
               .cancelableOnClickKeyBack(true);

        // speed_1 to speed_4 map to rates 0.5, 1, 1.5 and 2. Every listener captures
        // sampleControlVideo, so the layer keeps that player reachable while the layer lives.
        anyLayer.getView(R.id.speed_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.setSpeedPlaying(0.5f,true);
            }
        });
        anyLayer.getView(R.id.speed_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.setSpeedPlaying(1f,true);
            }
        });
        anyLayer.getView(R.id.speed_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.setSpeedPlaying(1.5f,true);
            }
        });
        anyLayer.getView(R.id.speed_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.setSpeedPlaying(2f,true);
            }
        });
        // bill_row_1 to bill_row_4 pass codes 1 to 4, and bill_row_5 passes 0.
        anyLayer.getView(R.id.bill_row_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.resolveTypeUI(1);
            }
        });
        anyLayer.getView(R.id.bill_row_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.resolveTypeUI(2);
            }
        });
        anyLayer.getView(R.id.bill_row_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.resolveTypeUI(3);
            }
        });
        anyLayer.getView(R.id.bill_row_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.resolveTypeUI(4);
            }
        });
        anyLayer.getView(R.id.bill_row_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.resolveTypeUI(0);
            }
        });
        // image_1 and image_2 pass 1 and 2, and image_3 passes 0.
        anyLayer.getView(R.id.image_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.resolveTransform(1);
            }
        });
        anyLayer.getView(R.id.image_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.resolveTransform(2);
            }
        });
        anyLayer.getView(R.id.image_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.resolveTransform(0);
            }
        });
        // rotate_1 to rotate_4 pass 1 to 4 in order.
        anyLayer.getView(R.id.rotate_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.ChangeRotate(1);
            }
        });
        anyLayer.getView(R.id.rotate_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.ChangeRotate(2);
            }
        });
        anyLayer.getView(R.id.rotate_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.ChangeRotate(3);
            }
        });
        anyLayer.getView(R.id.rotate_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sampleControlVideo.ChangeRotate(4);
            }
        });


        anyLayer.show();
        anyLayer.onLayerDismissListener(new AnyLayer.OnLayerDismissListener() {
            @Override
            public void onDismissing(AnyLayer anyLayer) {

            }

            @Override
            public void onDismissed(AnyLayer anyLayer) {
                // Only the static reference is cleared. Callers that kept this object can still
                // use it, while getInstance will hand out a new one.
                webViewPresenter = null;
            }
        });
    }
}
