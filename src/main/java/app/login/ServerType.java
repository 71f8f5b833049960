package app.login;

/** SDK服务器配置 */
public enum ServerType
{
    /** 专区服 */
    DedicatedServer,
    /** 混服 */
    MixtureServer,
}
