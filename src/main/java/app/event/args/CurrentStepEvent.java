/*
 * Carries the current guide step as a public mutable field.
 */
package app.event.args;

import com.cydemex.mobile.popups.guide.GreenNewGuideStep;

public class CurrentStepEvent {
    public GreenNewGuideStep currentStep;

    public CurrentStepEvent(GreenNewGuideStep currentStep) {
        this.currentStep = currentStep;
    }

    @Override
    public String toString() {
        // The label in toString differs from the class name, so search logs for that label.
        return "IYYLoveCallback_currentStepNotify_EventArgs{" +
                "currentStep=" + currentStep +
                '}';
    }
}
