/*
 * Checks the generated bindings of the main screen shell, the PDF and video file viewers, and the
 * shared wait layout. Each test inflates a layout with no parent, wraps it in its binding class,
 * and checks view ids, visibilities and which variables the binding accepts. Variables are set
 * either by typed setters or by numeric ids through setVariable, whose boolean result tells
 * whether the binding took the id. Changes to view-model LiveData reach the views only after
 * executePendingBindings.
 */
package com.solderel.calleyvoip.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.solderel.calleyvoip.Device;
import com.solderel.calleyvoip.R;
import com.solderel.calleyvoip.activities.main.files.pdf.PdfViewerViewModel;
import com.solderel.calleyvoip.activities.main.video.viewmodels.VideoFragmentViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.ContactsListViewModel;
import com.solderel.calleyvoip.activities.main.viewmodels.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The main screen's shell, the file viewers and the wait layout (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class MainBindingsTest {

    /**
     * Serves as the inflater and the lifecycle owner through which bindings observe LiveData.
     */
    final FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    ViewGroup inflate(int layoutId) {
        return (ViewGroup) screen.getLayoutInflater().inflate(layoutId, null, false);
    }

    @Test
    public void mainScreenHidesTheCallOverlayWhileTheDrawerIsOpen() {
        ViewGroup root = inflate(R.layout.main_activity);
        MainActivityBinding binding = new MainActivityBinding(null, root);
        binding.setLifecycleOwner(screen);
        MainViewModel main = new MainViewModel();
        // setVariable returns true only when the binding takes the given id, so these checks
        // confirm that both view models are wired through numeric ids.
        assertTrue(binding.setVariable(13, main));
        assertTrue(binding.setVariable(111, new ContactsListViewModel()));
        binding.executePendingBindings();
        // The call overlay is an included layout, so its visibility is read from the root of the
        // included binding.
        View overlay = binding.callOverlay.getRoot();

        assertEquals(Arrays.asList(R.id.side_menu_content, R.id.side_menu_fragment, R.id.status_fragment),
                Arrays.asList(binding.contentContainer.getId(), binding.topFragment.getId(), binding.bottomFragment.getId()));
        MainActivityContentBinding content = binding.mainActivityContent;
        assertEquals(Arrays.asList(R.id.status_fragment, R.id.side_menu_fragment),
                Arrays.asList(content.statusFragment.getId(), content.sideMenuFragment.getId()));
        // The included content's own drawer layout sits directly inside the outer drawer layout.
        assertEquals(binding.drawerLayout, content.drawerLayout.getParent());
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // An open drawer hides the call overlay once the binding is re-executed.
        main.getDrawerOpen().setValue(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, overlay.getVisibility());
        // Without a view model the drawer counts as closed.
        binding.setMainViewModel(null);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void pdfViewerWaitsWhileTheFileOpens() throws Exception {
        // A small one-page PDF is written to the app's files directory, so the viewer has a real
        // file to open.
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "one.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
                    .getBytes(StandardCharsets.US_ASCII));
        }
        ViewGroup root = inflate(R.layout.file_pdf_viewer_fragment);
        PdfViewerBinding binding = new PdfViewerBinding(null, root);
        binding.setLifecycleOwner(screen);
        PdfViewerViewModel viewer = new PdfViewerViewModel(pdf);
        binding.setViewModel(viewer);
        binding.executePendingBindings();
        // The wait layout is the root's third child, and it shows while the viewer's loading flag
        // is true.
        View waitLayout = root.getChildAt(2);

        assertEquals(Arrays.asList(R.id.pdf_view_pager, R.id.top_bar_fragment),
                Arrays.asList(binding.pdfViewPager.getId(), binding.topBarFragment.getId()));
        assertEquals(View.VISIBLE, waitLayout.getVisibility());
        // The file opens off the main thread, so the test blocks until isLoading turns false
        // before rebinding.
        Device.waitUntil(() -> !viewer.isLoading().getValue());
        binding.executePendingBindings();
        assertEquals(View.GONE, waitLayout.getVisibility());
    }

    @Test
    public void videoViewerMapsItsViewsAndTakesItsViewModel() {
        ViewGroup root = inflate(R.layout.file_video_viewer_fragment);
        // The Impl class is built directly, so its view fields are checked without going through
        // the mapper.
        VideoFragmentBindingImpl binding = new VideoFragmentBindingImpl(null, root);
        assertEquals(Arrays.asList(R.id.top_bar_fragment, R.id.video_view),
                Arrays.asList(binding.fragmentContainer.getId(), binding.videoView.getId()));
        assertTrue(binding.setVariable(111, new VideoFragmentViewModel()));
        // The binding rejects this id, so setVariable returns false and nothing is stored.
        assertFalse(binding.setVariable(112, null));
        binding.executePendingBindings();
        // After execution nothing is left pending, including from the rejected variable.
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void waitLayoutShowsOnlyWhileLoading() {
        View root = inflate(R.layout.wait_layout);
        WaitLayoutBindingImpl binding = new WaitLayoutBindingImpl(null, root);
        binding.executePendingBindings();
        // With no loading value set, the layout starts hidden.
        assertEquals(View.GONE, root.getVisibility());
        assertTrue(binding.setVariable(112, true));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, root.getVisibility());
        // A null loading value counts as not loading, so the layout hides again.
        binding.setLoading(null);
        binding.executePendingBindings();
        assertEquals(View.GONE, root.getVisibility());
    }
}
