package app.remotemodel;

/**
 * 默认的"远程"模型
 */
public final class DefaultRemoteModel extends RemoteModel {
}
