/*
 * Lists template id constants and declares setters for the current template and the pending
 * template.
 */
package app.dreamer.template;

public interface TemplateType {

    /**
     * The ids are consecutive, each one above the previous, from TEMPLATE_BASE up to
     * TEMPLATE_VOICE_ROOM.
     */
    int TEMPLATE_BASE = 196608;

    int TEMPLATE_SOCIAL = 196609;

    int TEMPLATE_PK = 196610;

    int TEMPLATE_ONE_PIECE = 196611;

    int TEMPLATE_VOICE_ROOM = 196612;

    void setPendingTemplate(int template);

    void setTemplate(int template);
}
