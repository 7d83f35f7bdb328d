// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.databases.DatabaseValue. Only the members the cabinet mod calls.
package ru.quateria.Utils.databases;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseValue {
}
