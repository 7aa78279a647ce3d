/*
 * Opens a PDF file for reading on a new thread and keeps its PdfRenderer until the view model is
 * cleared. isLoading starts true and goes false once the attempt ends, whether it worked or not.
 */
package com.solderel.calleyvoip.activities.main.files.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.IOException;

/**
 * A PDF file opened for viewing: loading while its renderer is being opened in the background.
 */
public class PdfViewerViewModel extends ViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(true);
    /**
     * Written by the opening thread and read by onCleared on the main thread; volatile makes the
     * write visible there.
     */
    private volatile PdfRenderer renderer;

    public PdfViewerViewModel(File file) {
        new Thread(() -> {
            try {
                renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            } catch (IOException | RuntimeException e) {
                // A failed open leaves renderer null.
                e.printStackTrace();
            }
            // Posted even after a failure, so loading always ends.
            isLoading.postValue(false);
        }).start();
    }

    public MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }

    @Override
    protected void onCleared() {
        // renderer is still null if the file has not opened yet or could not be opened.
        if (renderer != null) {
            renderer.close();
        }
    }
}
