// Stand-in for the wheel-picker library's item type under the short name ResCommon.ItemBean
// implements: the same thing as IWheel.
package jsc.kit.wheel.base;

public interface a_2 extends IWheel {
}
