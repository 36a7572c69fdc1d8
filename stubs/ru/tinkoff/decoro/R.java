/*
 * Stand-in for the R class of the Decoro input-mask library (ru.tinkoff.decoro), which Maven
 * Central does not serve. Two view-binding classes (add event, view data) name its id scrollView;
 * it points at the app's own id, as the merged R class of a library does.
 */
package ru.tinkoff.decoro;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int scrollView = com.dalvono.R.id.scrollView;
  }
}
