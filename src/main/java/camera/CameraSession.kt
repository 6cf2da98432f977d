package camera

/**
 * The app module given to the app component; its bindings are written in the component itself.
 */
class CameraSession
