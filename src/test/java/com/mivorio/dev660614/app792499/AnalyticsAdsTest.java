/*
 * Robolectric tests of the analytics session and the ad plumbing of the gallery screen. Results
 * are read from the messages the com.flurry.android.a calls log under the Analytics tag. The tests
 * check that starting and stopping the screen opens and closes the session, that events are
 * dropped without a session, that the ad slot is hidden, that FallbackAdManager advances its index
 * only when given a parent view, and that animations skip gone views. The session flag and
 * ShadowLog keep static state, so every test begins with no session and an empty log.
 */
package com.mivorio.dev660614.app792499;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAdsTest {

    @Before
    public void noSession() {
        // Ending any session an earlier test left open, and clearing the log, let each test assume
        // no session and count only its own messages.
        Analytics.endSession();
        ShadowLog.clear();
    }

    /** What the analytics stand-in logged since the last clear. */
    private static List<String> analyticsLog() {
        List<String> messages = new ArrayList<>();
        // Only messages under the Analytics tag are kept, which is the tag every
        // com.flurry.android.a method logs with.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void galleryStartAndStopRunTheAnalyticsSession() {
        // setup runs create, start and resume, so onStart has already opened the session and sent
        // the page view.
        ActivityController<Gallery149433> gallery = Robolectric.buildActivity(Gallery149433.class).setup();
        assertTrue(Analytics.isAnalyticsReady());
        List<String> log = analyticsLog();
        // The expected text follows the "event name params" form of a.a(String, Map), with the map
        // printed by its toString.
        assertTrue(log.toString(), log.contains("event app_launch {package_name=com.mivorio.dev660614.app792499}"));
        assertTrue(log.toString(), log.stream().anyMatch(
                m -> m.startsWith("event page_view") && m.contains("activity_type=Photo Index")));

        // Stopping the screen must end the session, so "session end" is expected as the last
        // message.
        gallery.pause().stop();
        assertFalse(Analytics.isAnalyticsReady());
        assertEquals("session end", analyticsLog().get(analyticsLog().size() - 1));
    }

    @Test
    public void eventsNeedASessionAndAnEmptyPageTypeIsLeftOut() {
        // Before any session exists, both calls must log nothing.
        Analytics.trackPageView("Photo Index");
        Analytics.trackBannerAd();
        assertTrue(analyticsLog().isEmpty());

        // Starting a session directly and then clearing the log leaves only the two events below
        // to compare.
        com.flurry.android.a.a(RuntimeEnvironment.getApplication(), new AnalyticsListener());
        ShadowLog.clear();
        Analytics.trackPageView("");
        Analytics.trackBannerAd();
        // The empty page type is expected to be dropped from the params, leaving only
        // package_name.
        assertEquals(List.of("event page_view {package_name=com.mivorio.dev660614.app792499}",
                "event banner_ad {package_name=com.mivorio.dev660614.app792499}"), analyticsLog());
    }

    @Test
    public void galleryHidesTheContentAdSlot() {
        Gallery149433 activity = Robolectric.buildActivity(Gallery149433.class).setup().get();
        assertFalse(activity.shouldShowAds());
        assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());
    }

    @Test
    public void fallbackMovesOnOnlyWithAParentAndChoosesNothingWhileDisabled() throws Exception {
        // These are static fields, which is why get and getInt are passed null as the instance.
        Field index = FallbackAdManager.class.getDeclaredField("currentFallbackIndex");
        Field reward = FallbackAdManager.class.getDeclaredField("rewardNetwork");
        index.setAccessible(true);
        reward.setAccessible(true);
        FallbackAdManager manager = new FallbackAdManager();
        manager.resetFallbackIndex();
        assertEquals(0, index.getInt(null));

        // Without a parent view the index stays at 0.
        manager.getNextFallbackNetwork(null, null);
        assertEquals(0, index.getInt(null));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        manager.getNextFallbackNetwork(null, parent);
        // With a parent view the index moves to 1, yet no reward network is chosen.
        assertEquals(1, index.getInt(null));
        assertNull(reward.get(null));

        manager.resetFallbackIndex();
        assertEquals(0, index.getInt(null));
    }

    @Test
    public void animationStartsOnlyOnAViewThatIsNotGone() {
        View shown = new View(RuntimeEnvironment.getApplication());
        View gone = new View(RuntimeEnvironment.getApplication());
        gone.setVisibility(View.GONE);
        Animation fade = new AlphaAnimation(0f, 1f);
        Animation fadeToo = new AlphaAnimation(0f, 1f);
        // run is called directly rather than posted, so the result can be checked at once.
        new AnimationStarter(shown, fade).run();
        new AnimationStarter(gone, fadeToo).run();
        // assertSame proves the very same animation object was set on the shown view; the gone
        // view gets none.
        assertSame(fade, shown.getAnimation());
        assertNull(gone.getAnimation());
    }
}
