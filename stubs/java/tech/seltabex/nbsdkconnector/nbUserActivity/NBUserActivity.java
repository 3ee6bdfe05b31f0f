/*
 * Stand-in for the parts of the notice-board SDK connector that the committed files call but the
 * tree lacks. Its notice-board server and app can't be had here, so these keep the user's login
 * on the device and report that there is nothing to show.
 */
package tech.seltabex.nbsdkconnector.nbUserActivity;

/**
 * Hears what is new on the notice board for the current user.
 */
public interface NBUserActivity {

    void activityPresent(int unReadCount);

    void noActivity();

    void activityError(int code, String message);
}
