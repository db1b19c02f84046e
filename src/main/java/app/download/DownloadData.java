/*
 * Plain holder for one download request: source URL, target file name and creation time, all as
 * strings. Each field starts as an empty string, so getters return "" rather than null until set;
 * addFile fills createDate with the current epoch milliseconds.
 */
package app.download;

public class DownloadData {
	private String url = "";
	private String fileName = "";
	private String createDate = "";
	
	public DownloadData() {
		
	}
	
	public DownloadData(String url, String fileName, String createDate) {
		setUrl(url);
		setFileName(fileName);
		setCreateDate(createDate);
	}
	
	public String getCreateDate() {
		return createDate;
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DownloadData={\n");
		sb.append("url : " + url + "\n");
		sb.append("fileName : " + fileName + "\n");
		sb.append("createDate : " + createDate + "\n");
		sb.append("}\n");
		return sb.toString();
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
}
