// A replacement for luxinfine's helper library: ml.luxinfine.helper.utils.SchedulerUtils. Only the members the cabinet mod calls.
package ml.luxinfine.helper.utils;

public class SchedulerUtils {
}
