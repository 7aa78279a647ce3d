/*
 * Checks that DataBindingUtil reaches the app's generated mapper, DataBinderMapperImpl, and gets
 * the binding class named for each layout tag, plus the mapper's errors for bad tags. The first
 * test reads the mapper's own source, pulls out every tag and class pair with a regular
 * expression, sets the resource qualifiers that match each tag's folder, and inflates the layout
 * by both DataBindingUtil paths. The second test gives a real root tags the mapper refuses and
 * checks each exception message.
 */
package com.solderel.calleyvoip.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solderel.calleyvoip.DataBinderMapperImpl;
import com.solderel.calleyvoip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The app's data-binding mapper, as DataBindingUtil reaches it (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class MapperTest {

    /**
     * A new activity is built on every call, so its inflater picks up whatever qualifiers were set
     * last.
     */
    static LayoutInflater inflater() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get().getLayoutInflater();
    }

    @Test
    public void everyLayoutOfTheMapperGivesTheClassItNames() throws Exception {
        // The table: each tag the mapper's switch checks, "<folder>/<layout>_0", and the class it builds there.
        String mapper = new String(Files.readAllBytes(Paths.get(
                "src/main/java/com/solderel/calleyvoip/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        // The groups are the folder (for example "layout-land"), the layout name without "_0", and
        // the simple name of the class constructed for that tag.
        Matcher row = Pattern.compile("\"(layout[^/\"]*)/(\\w+)_0\"\\.equals\\(tag\\)\\) \\{\\s*return new (\\w+)\\(").matcher(mapper);
        String folder = null;
        LayoutInflater inflater = null;
        int rows = 0;
        while (row.find()) {
            // The qualifiers and inflater are rebuilt only when the folder changes, so rows in the
            // same folder share one inflater.
            if (!row.group(1).equals(folder)) {
                folder = row.group(1);
                // Only the folder's qualifier part is kept, so "layout-land" sets "land".
                RuntimeEnvironment.setQualifiers(folder.replaceFirst("^layout-?", ""));
                inflater = inflater();
            }
            // The layout id is looked up by name through reflection on R.layout.
            int layoutId = R.layout.class.getField(row.group(2)).getInt(null);
            String expected = "com.solderel.calleyvoip.binding." + row.group(3);
            assertEquals(folder + "/" + row.group(2), expected,
                    DataBindingUtil.inflate(inflater, layoutId, null, false).getClass().getName());
            assertEquals(folder + "/" + row.group(2), expected,
                    DataBindingUtil.bind(inflater.inflate(layoutId, null, false)).getClass().getName());
            rows++;
        }
        // The fixed count makes the test fail if the pattern stops matching, instead of passing
        // with no rows checked.
        assertEquals(115, rows);
    }

    @Test
    public void aRootWithAWrongOrNoTagGetsTheMappersError() {
        View dialer = inflater().inflate(R.layout.dialer_fragment, null, false);
        // This folder is one the mapper doesn't accept for this layout, so it rejects the tag and
        // names the layout.
        dialer.setTag("layout-land/dialer_fragment_0");
        assertEquals("The tag for dialer_fragment is invalid. Received: layout-land/dialer_fragment_0",
                assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(dialer)).getMessage());
        // A layout of the app that is not a binding layout
        dialer.setTag("layout/call_item_new_0");
        // This tag names a layout that has no binding, so the mapper answers with the generic
        // not-a-binding error.
        assertEquals("View is not a binding layout. Tag: layout/call_item_new_0",
                assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(dialer)).getMessage());
        // A layout id given with a root that has no tag, as DataBindingUtil.inflate hands it on
        dialer.setTag(null);
        // Calling getDataBinder directly with a root that has no tag fails with a RuntimeException
        // before any tag is compared.
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, dialer, R.layout.dialer_fragment)).getMessage());
    }
}
