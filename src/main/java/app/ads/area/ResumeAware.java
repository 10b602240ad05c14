/*
 * Gives page fragments a common onResumeFragment hook that a host can call.
 */
package app.ads.area;

public interface ResumeAware {
    void onResumeFragment();
}
