/*
 * Checks that the adapter's two font calls each give a holder's text view a typeface and that the
 * typefaces differ. The holder comes from onCreateViewHolder on an adapter over an empty list,
 * under a plain FrameLayout parent.
 */
package com.ixlevia.absher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AcceptedRequestAdapterTest {

    @Test
    public void fontCallsSetTheAssetTypefaces() {
        Context context = RuntimeEnvironment.getApplication();
        AcceptedRequestAdapter adapter = new AcceptedRequestAdapter(new ArrayList<String>(), context);
        // Only the holder's views are needed, so no item is bound and view type 0 is enough.
        AcceptedRequestAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.BookFont(holder, holder.usersnametxt);
        adapter.MediumFont(holder, holder.servicetxt);

        Typeface book = holder.usersnametxt.getTypeface();
        Typeface medium = holder.servicetxt.getTypeface();
        assertNotNull(book);
        assertNotNull(medium);
        // assertNotSame compares identity, so the two calls must produce distinct Typeface
        // objects.
        assertNotSame(book, medium);
    }
}
