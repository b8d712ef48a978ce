/*
 * Stand-in for ultra-ptr's PtrIndicator (in.srain.cube.views.ptr.indicator; not served by any
 * registry). The app only names the type; the frame passes its instance to onUIPositionChange and
 * keeps the pull position itself.
 */
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {
}
