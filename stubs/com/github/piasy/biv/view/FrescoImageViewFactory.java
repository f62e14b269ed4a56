// Stand-in for BigImageViewer's FrescoImageViewFactory (its Fresco module is not served by the
// registry): the served library's default image views are used instead.
package com.github.piasy.biv.view;

public class FrescoImageViewFactory extends ImageViewFactory {
}
