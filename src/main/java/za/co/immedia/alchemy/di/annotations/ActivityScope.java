package za.co.immedia.alchemy.di.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** One instance per screen component. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
