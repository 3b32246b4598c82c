/*
 * AppEvent with a public text field, null until assigned.
 */
package unnamed;

public class TextHolderEvent implements AppEvent {
    public String text;
}
