/*
 * Wraps a cause and prefixes the message with a bracketed tag: tag net and cause IOException "x"
 * give "[net]java.io.IOException: x".
 */
package unnamed;

public class TaggedException extends Exception{
    private String tag;

    public TaggedException(Throwable e , String tag){
        super(e);
        this.tag =  tag;
    }

    @Override
    public String getMessage() {
        return "[" + tag + "]" + super.getMessage();
    }
}
