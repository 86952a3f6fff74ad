package unnamed;

/**
 * The name MyMessageListActivity uses for MyMessageListContract.
 */
public interface MessageListContract extends MyMessageListContract {
}
