/*
 * Builds lazy list views whose elements are another list's elements passed through a function,
 * plus a helper that drains an iterator into an ArrayList. Both views read the source on every
 * call and hold no copies. Source changes show through, the function runs again on each access,
 * and removals go to the source.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public final class TransformedLists {
   /**
    * Consumes the iterator fully; an empty iterator gives an empty list.
    */
   public static <E> ArrayList<E> copyIterator(Iterator<? extends E> iterator) {
      ArrayList<E> arrayList = new ArrayList<E>();
      while (iterator.hasNext()) {
         arrayList.add(iterator.next());
      }
      return arrayList;
   }

   /**
    * An ArrayList source, for example, gets the random-access view with direct get(index). A
    * LinkedList gets the sequential view, which reaches elements through a list iterator.
    */
   public static <F, T> AbstractList<T> transformList(List<F> fromList, TransformFunction<? super F, ? extends T> f) {
      if (fromList instanceof RandomAccess) {
         return new TransformedLists.TransformingRandomAccessList<F, T>(fromList, f);
      }
      return new TransformedLists.TransformingSequentialList<F, T>(fromList, f);
   }

   /**
    * set and add are not overridden, so AbstractList's versions throw
    * UnsupportedOperationException and only removal changes the source.
    */
   public static final class TransformingRandomAccessList<F, T> extends AbstractList<T> implements RandomAccess, Serializable {
      public final List<F> fromList;
      public final TransformFunction<? super F, ? extends T> function;

      public TransformingRandomAccessList(List<F> fromListParam, TransformFunction<? super F, ? extends T> function) {
         this.fromList = Objects.requireNonNull(fromListParam);
         this.function = function;
      }

      public T get(int index) {
         return this.function.apply((F)this.fromList.get(index));
      }

      public boolean isEmpty() {
         return this.fromList.isEmpty();
      }

      public Iterator<T> iterator() {
         return this.listIterator();
      }

      public ListIterator<T> listIterator(int index) {
         return new TransformedListIterator<F, T>(this.fromList.listIterator(index), 0) {
            public T transform(F from) {
               return TransformedLists.TransformingRandomAccessList.this.function.apply(from);
            }
         };
      }

      /**
       * Removes the element from the source and returns it after applying the function, which
       * therefore runs on it once more.
       */
      public T remove(int index) {
         return this.function.apply((F)this.fromList.remove(index));
      }

      /**
       * Clearing the source's subList removes the range in one step: (2, 5) drops source elements
       * 2, 3 and 4.
       */
      public void removeRange(int fromIndex, int toIndex) {
         this.fromList.subList(fromIndex, toIndex).clear();
      }

      public int size() {
         return this.fromList.size();
      }
   }

   public static final class TransformingSequentialList<F, T> extends AbstractSequentialList<T> implements Serializable {
      public final List<F> fromList;
      public final TransformFunction<? super F, ? extends T> function;

      public TransformingSequentialList(List<F> fromListParam, TransformFunction<? super F, ? extends T> function) {
         this.fromList = Objects.requireNonNull(fromListParam);
         this.function = function;
      }

      public boolean isEmpty() {
         return this.fromList.isEmpty();
      }

      /**
       * AbstractSequentialList builds get and iteration on this iterator, so get(index) on this
       * view opens a source iterator at that index.
       */
      public ListIterator<T> listIterator(int index) {
         return new TransformedListIterator<F, T>(this.fromList.listIterator(index), 0) {
            public T transform(F from) {
               return TransformedLists.TransformingSequentialList.this.function.apply(from);
            }
         };
      }

      public void removeRange(int fromIndex, int toIndex) {
         this.fromList.subList(fromIndex, toIndex).clear();
      }

      public int size() {
         return this.fromList.size();
      }
   }
}
