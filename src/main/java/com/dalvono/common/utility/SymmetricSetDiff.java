package com.dalvono.common.utility;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * Computes a symmetric difference between two sets, which is the disjunctive union of two sets.
 * This can be thought of as the difference
 * between the two possible asymmetric difference between set A and set B, and the set B and Set A.
 * <p>
 * 1. Added: all elements in B that are not in in A ==> B - A<br>
 * 2. Removed: all element in A that are not in B ==> A - B<br>
 */
public class SymmetricSetDiff<T> {

    private final Set<T> added;
    private final Set<T> removed;

    /**
     * Construct a SymmetricSetDiff with the provided added and removed collections
     */
    private SymmetricSetDiff(Set<T> added, Set<T> removed) {
        this.added = added;
        this.removed = removed;
    }

    /**
     * @return a new SymmetricSetDiff with collections backed by the enum
     */
    public static <T extends Enum<T>> SymmetricSetDiff<T> withEnumSet(Class<T> enumType) {
        // An EnumSet cannot hold null, so diffs built this way reject null elements.
        return new SymmetricSetDiff<>(EnumSet.noneOf(enumType), EnumSet.noneOf(enumType));
    }

    /**
     * Utilize backing HashSets to calculate the symmetric difference
     *
     * @return A new SymmetricSetDiff instance with computed added and removed sets backed by HashSets
     */
    public static <T> SymmetricSetDiff<T> withHashSet() {
        // A HashSet does allow a null element.
        return new SymmetricSetDiff<>(new HashSet<>(), new HashSet<>());
    }

    /**
     * Calculate the difference between old / previous and new / current, returning a SymmetricSetDiff
     * instance with the added and removed backed by Java Collections HashSets
     *
     * @param previous Previous collection
     * @param current  New data collection
     * @param <T>      Element type of the sets
     * @return The resulting diff with added and removed elements in sets backed by HashSets
     */
    public static <T> SymmetricSetDiff<T> diff(Set<T> previous, Set<T> current) {
        SymmetricSetDiff<T> diff = withHashSet();
        // The sets passed in are only read; the result is held in fresh sets.
        diff.calculateDiff(previous, current);
        return diff;
    }

    /**
     * Calculate the difference between old / previous and new / current, returning a SymmetricSetDiff
     * instance with the added and removed backed by EnumSets
     *
     * @param previous Previous collection
     * @param current  New data collection
     * @param <E>      Enum that we are using to determine the diff
     * @return The resulting diff with added and removed elements in sets backed by EnumSets
     */
    public static <E extends Enum<E>> SymmetricSetDiff<E> diff(Set<E> previous, Set<E> current, Class<E> enumType) {
        SymmetricSetDiff<E> diff = withEnumSet(enumType);
        diff.calculateDiff(previous, current);
        return diff;
    }

    /**
     * Calculate the added and removed from the previous list with the current list
     *
     * @param previous Previous collection
     * @param current  New data collection
     */
    public void calculateDiff(Set<T> previous, Set<T> current) {
        // Each call clears the earlier result, so one instance can be reused for every new
        // snapshot.
        calculateAdded(previous, current);
        calculateRemoved(previous, current);
    }

    /**
     * Add an element to the Added collection
     */
    public boolean add(T element) {
        return added.add(element);
    }

    private void calculateAdded(Set<T> previous, Set<T> current) {
        added.clear();
        // A null or empty current set gives no added elements; a null or empty previous set makes
        // every element of current count as added.
        if (current != null && !current.isEmpty()) {
            added.addAll(current);
            if (previous != null && !previous.isEmpty()) {
                // For example, previous {A,B} and current {B,C} give added {C}.
                added.removeAll(previous);
            }
        }
    }

    private void calculateRemoved(Set<T> previous, Set<T> current) {
        removed.clear();
        // With the same example, previous {A,B} and current {B,C} give removed {A}.
        if (previous != null && !previous.isEmpty()) {
            removed.addAll(previous);
            if (current != null && !current.isEmpty()) {
                removed.removeAll(current);
            }
        }
    }

    /**
     * Despite the name, this adds the element to the removed set; it does not take anything out.
     */
    public boolean remove(T element) {
        return removed.add(element);
    }

    /**
     * @return true if both the added and removed are empty
     */
    public boolean isEmpty() {
        return added.isEmpty() && removed.isEmpty();
    }

    /**
     * @return An unmodifiable view of the added elements, to ensure that our diff can't be changed,
     * re: immutable
     */
    public Set<T> getAdded() {
        // Read-only views of the live sets, so a later calculateDiff changes what earlier callers
        // see.
        return Collections.unmodifiableSet(added);
    }

    /**
     * @return An unmodifiable view of the removed elements, to ensure that our diff can't be changed,
     * re: immutable
     */
    public Set<T> getRemoved() {
        return Collections.unmodifiableSet(removed);
    }
}
