// Stand-in for androidx.compose.ui:ui-tooling-preview's @Preview, which the registry does not serve:
// the annotation that marks a composable as an IDE preview, with the real attributes. It has no
// effect at run time.
package androidx.compose.ui.tooling.preview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
@Repeatable(Preview.Container.class)
public @interface Preview {
    String name() default "";

    String group() default "";

    int apiLevel() default -1;

    int widthDp() default -1;

    int heightDp() default -1;

    String locale() default "";

    float fontScale() default 1f;

    boolean showSystemUi() default false;

    boolean showBackground() default false;

    long backgroundColor() default 0;

    int uiMode() default 0;

    String device() default "";

    int wallpaper() default -1;

    /** Holds repeated previews. */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
    @interface Container {
        Preview[] value();
    }
}
