/*
 * One saved list entry: a file name plus start and end times as epoch-millisecond strings, each
 * defaulting to "".
 */
package app.download;

/**
 * 다운로드 받는 파일 데이터
 */
public class FileData {
	private String fileName = "";
	private String startDate = "";
	private String endDate = "";

	public FileData() {}

	public FileData(String key, String fileName, String startTime, String endTime) {
		setFileName(fileName);
		setStartDate(startTime);
		setEndDate(endTime);
	}

	public String getEndDate() {
		return endDate;
	}

	public String getFileName() {
		return fileName;
	}

	public String getStartDate() {
		return startDate;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FileData={\n");
		sb.append("fileName : " + fileName + "\n");
		sb.append("startDate : " + startDate + "\n");
		sb.append("endDate : " + endDate + "\n");
		sb.append("}\n");
		return sb.toString();
	}

	// 밀리초 13자리가 되도록 뒤에 0을 채운다.
	public void setEndDate(String endDate) {
		// Example: "12345" becomes "1234500000000". Values of 13 or more digits, and the empty
		// string, are kept unchanged. A null argument throws on length().
		int length = endDate.length();

		if (length > 0) {

			int tail = 13 - length;

			while (--tail >= 0) {
				endDate = endDate + "0";
			}
		}

		this.endDate = endDate;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
