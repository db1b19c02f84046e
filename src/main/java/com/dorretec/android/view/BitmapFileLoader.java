/*
 * Decodes an image file into the owning view's backgroundBitmap on whatever thread runs it, then
 * reports to the view through its handlers. A decoded bitmap sends the width and height to
 * imageHandler and ends on impressionHandler. An undecodable file is deleted and ends on
 * exceptionHandler. fallbackHandler is messaged in every outcome.
 */
package com.dorretec.android.view;

import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;

class BitmapFileLoader implements Runnable {

    private final String filePath;
    private final int width;
    private final int height;
    final AdView view;

    BitmapFileLoader(AdView view, String filePath, int width, int height) {
        this.view = view;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Stays true unless a non-null bitmap was decoded, so both a thrown exception and an
        // undecodable file end on exceptionHandler.
        boolean failed = true;
        try {
            FileInputStream fileInputStream = new FileInputStream(this.filePath);
            this.view.backgroundBitmap = BitmapFactory.decodeStream(fileInputStream);
            if (this.view.backgroundBitmap != null) {
                failed = false;
                Message message = new Message();
                message.arg1 = this.width;
                message.arg2 = this.height;
                this.view.imageHandler.sendMessage(message);
            }else {
                File file = new File(this.filePath);
                file.delete();
            }

            fileInputStream.close();
        }catch(Exception e) {
            // An exception, such as a missing file, also reports ad error -900 before the handler
            // messages below.
            this.view.sendAdError(-900);
            e.printStackTrace();
        }

        // Sent in every outcome, before the success or failure message.
        this.view.fallbackHandler.sendMessage(new Message());
        if(failed == true) {
            this.view.exceptionHandler.sendMessage(new Message());
        }else {
            this.view.impressionHandler.sendMessage(new Message());
        }
    }
}
