package co.dalvevel.izmb.ui.more.calendar;

import factory.AppFactory;

/**
 * Assigns the factory field of {@link CalendarActivity}.
 */
public final class CalendarActivityHelper {
  /**
   * Assigns the given factory as-is, including null.
   */
  public static void bindState(CalendarActivity __instance,
      AppFactory __intermediateState) {
    __instance.factory = __intermediateState;
  }
}
