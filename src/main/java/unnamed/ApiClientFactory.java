/*
 * Supplies a FileStore built from the Storage that the provider returns, making a new FileStore on
 * each get call.
 */
package unnamed;

public final class ApiClientFactory implements Factory<FileStore> {
  public final Provider<Storage> storageProvider;

  public ApiClientFactory(Provider<Storage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public FileStore get() {
    return new FileStore(storageProvider.get());
  }

  public static ApiClientFactory create(Provider<Storage> storageProvider) {
    return new ApiClientFactory(storageProvider);
  }
}
