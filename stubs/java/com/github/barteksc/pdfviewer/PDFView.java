/*
 * Stand-in for the PDF viewer com.github.barteksc.pdfviewer, see stubs/README.md: its renderer (pdfium)
 * loads on Android devices only. It reads the PDF asset with Apache PDFBox and reports the pages it
 * would show, or the error; it draws nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.InputStream;

public class PDFView extends RelativeLayout {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;
        private int[] pages;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator pages(int... pages) {
            this.pages = pages;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        /** Reads the asset; the result reaches the listeners later, on the main looper. */
        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                int shown = pages != null && pages.length > 0 ? pages.length : document.getNumberOfPages();
                main.post(() -> {
                    if (onLoadCompleteListener != null) {
                        onLoadCompleteListener.loadComplete(shown);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (onErrorListener != null) {
                        onErrorListener.onError(e);
                    }
                });
            }
        }
    }
}
