/*
 * Empty interface, used as the type of ShakeDetector's listener.
 */
package app.shake

interface OnShakeListener
