// Stand-in for jsc.kit.wheel.base.IWheel (wheel-picker library, not served by any registry):
// an item that a wheel column can show.
package jsc.kit.wheel.base;

public interface IWheel {
    /** Text shown for this item in its wheel column. */
    String getShowText();
}
