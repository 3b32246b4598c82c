/*
 * View contract that supplies a Context and receives a PhotoInfo.
 */
package unnamed;

import android.content.Context;

public interface ContextView extends ContextProvider<Context> {

    void setData(PhotoInfo optionsPhotoInfo);
}
