// Stand-in: the Error Prone marker annotation of this name, which the served error_prone_annotations
// versions do not hold. It only marks methods.
package com.google.errorprone.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ResultIgnorabilityUnspecified {
}
