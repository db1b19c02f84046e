/*
 * Holds the configuration answer as plain strings with empty defaults; nothing is parsed or
 * checked here.
 */
package app.lib.core.net.model;

/**
 * The SDK configuration (ConfigParser): how long it holds (confPeriod, ms), the interval in seconds for the requested placement (configKey), and the package targeting (targetFlag "Y", targetPeriod as epoch ms, targetInfoVersion).
 */
public class ConfigData {
	private String version = "";
	/**
	 * Milliseconds as text. Long.parseLong would reject the empty default, so a reader must check
	 * for it first.
	 */
	private String confPeriod = "";
	private String configKey = "";
	private String targetFlag = "";
	/**
	 * Stored unparsed, so any comparison with the clock falls to the reader, who must also handle
	 * the empty default.
	 */
	private String targetPeriod = "";
	private String targetInfoVersion = "";

	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public String getConfPeriod() { return confPeriod; }
	public void setConfPeriod(String confPeriod) { this.confPeriod = confPeriod; }
	public String getConfigKey() { return configKey; }
	public void setConfigKey(String configKey) { this.configKey = configKey; }
	public String getTargetFlag() { return targetFlag; }
	public void setTargetFlag(String targetFlag) { this.targetFlag = targetFlag; }
	public String getTargetPeriod() { return targetPeriod; }
	public void setTargetPeriod(String targetPeriod) { this.targetPeriod = targetPeriod; }
	public String getTargetInfoVersion() { return targetInfoVersion; }
	public void setTargetInfoVersion(String targetInfoVersion) { this.targetInfoVersion = targetInfoVersion; }
}
