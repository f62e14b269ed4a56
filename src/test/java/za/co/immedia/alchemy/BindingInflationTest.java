/*
 * Inflates the about layout through its generated binding class in a Robolectric activity, then
 * checks that the binding's fields are the same view objects that findViewById returns from the
 * activity.
 */
package za.co.immedia.alchemy;

import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import za.co.immedia.alchemy.databinding.ActivityAboutBinding;

/** The first commit's binding classes find their views in the layouts that the build ships. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {

    @Test
    public void aboutLayoutBindsThroughItsBindingClass() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(activity.getLayoutInflater());
        // The binding's root must become the content view first, or the activity's view tree holds
        // none of its views and findViewById returns null.
        activity.setContentView(binding.getRoot());
        assertSame(binding.toolbar, activity.findViewById(R.id.toolbar));
        assertSame(binding.appVersionTextView, activity.findViewById(R.id.app_version_text_view));
    }
}
