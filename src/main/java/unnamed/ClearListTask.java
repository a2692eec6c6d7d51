/*
 * Calls a reflected static method with the current pending items and stores its converted integer
 * result on a shared message builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;

public final class ClearListTask extends NextMethod
{
    public final PendingList pendingList;



    public ClearListTask(ReflectionSource clazz, ServiceRecord service, int actionId, PendingList pendingList)
    {
        super(
            clazz, "LLos9e8Ql/sv7oIXEM/FCVf2w4qxksYVSJjnFOiKAZfJ/fOB+3TAGyZw1OkiJRsU",
            "lmzfMnrRinUoapvwdylnImZxEAh1S0BzbHZ4/bdyts0=",
                service, actionId, 94
        );
        this.pendingList= pendingList;
    }



    @Override
    public final void invokeTarget() throws IllegalAccessException, InvocationTargetException
    {
        // Hand the pending items to the reflected static method, clearing the list first
        Object[] args= new Object[] { pendingList.items };
        // The list is swapped out before invoke, so the items are gone from pendingList even when
        // invoke throws.
        pendingList.items= Collections.emptyList();
        int result= (int) method.invoke(null, args);

        // Locking builder keeps the copy and the result update from interleaving with other
        // threads that lock the same builder.
        synchronized (builder)
        {
            int value= ResultCodes.fromInt(result);
            builder.copyOnWrite();
            // Store the converted result in the message being built
            SignalMessage.setResult((SignalMessage) builder.instance, value);
        }
    }
}
