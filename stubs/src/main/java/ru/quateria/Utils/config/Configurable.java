// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.config.Configurable. Only the members the cabinet mod calls.
package ru.quateria.Utils.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Configurable {
}
