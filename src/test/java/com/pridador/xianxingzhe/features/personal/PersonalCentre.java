/*
 * Shared test step that launches a screen from a row of the personal centre. It checks that the
 * row started the expected activity and then builds that activity from the very intent the row
 * sent.
 */
package com.pridador.xianxingzhe.features.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test steps: open a screen from a row of the personal centre. */
public final class PersonalCentre {

    /**
     * Holds only static steps and is never instantiated.
     */
    private PersonalCentre() {
    }

    /** Opens the personal tab of the home screen, taps the row and starts the screen it asks for. */
    public static <T extends Activity> T open(int rowId, Class<T> expected) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_personal).performClick();
        // The looper is run so the tab switch finishes before earlier launches are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        // Without clearing, the next started activity could be one launched while the home screen
        // was set up, not the row's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        FragmentPersonals.getFragmentPersonals().getView().findViewById(rowId).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the captured intent hands the row's extras to the new screen.
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
