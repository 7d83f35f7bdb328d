// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.resouces.PreLoadableResource. Only the members the cabinet mod calls.
package ru.quateria.Utils.resouces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PreLoadableResource {
}
