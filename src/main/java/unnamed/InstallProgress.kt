package unnamed

/**
 * Progress of a dynamic feature module install, as DownloadHelper reports it.
 */
enum class InstallProgress {
    INSTALLED
}
