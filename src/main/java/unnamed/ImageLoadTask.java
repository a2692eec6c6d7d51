/*
 * A Callable that runs LoadWorker.loadSync with the name, context, items and mode given at
 * construction.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ImageLoadTask implements Callable {

    public final String name;
    public final Context context;
    public final ArrayList items;
    public final int mode;

    public ImageLoadTask(String name, Context context, ArrayList items, int mode) {
        this.name = name;
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Object call() throws Exception {
        try {
            return LoadWorker.loadSync(name, context, items, mode);
        }catch(Throwable t){
            return new LoadWorker.Result(-3);
        }
    }
}
