package autoBack.media;

/**
 * Told on the UI thread when MediaGalleryController has finished loading the albums.
 */
public interface NotificationCenter {
    void didMediaLoaded();
}
