/*
 * Stores one printer's settings: its identity and network endpoint, layout numbers, alignment and
 * image-mode codes, and a set of printer commands, each held as a byte array. Every member is a
 * plain field with a getter and setter, so nothing is validated or derived here.
 * useStandartCommands starts true, the ints start at 0, the strings at "" and the command arrays
 * at null until set.
 */
package de.calriren.rest.bean;

public class PrinterDriverWrapper {

	/**
	 * id, winHandle and name are kept as separate values; setting one does not change the others.
	 */
	private int id;
	private String winHandle = "";
	private String name = ""; // printer name

	private String ipAdress = "";
	/**
	 * Any int is stored; no range check is made here.
	 */
	private int port;

	private int lineCharCount;
    // defining line spacing
	private int lineSpacing;

	// text align values
	private int alignLeft;
	/**
	 * The three align values and four image mode values all start at 0, so until they are set they
	 * cannot be told apart.
	 */
	private int alignCenter;
	private int alignRight;

	// image print modes
	private int printImageNormal;
	private int printImageDoubleWidth;
	private int printImageDoubleHeight;
	private int printImageQuadruple;

	// all commands are represented as a byte array
	// image print command
	private byte[] printNvImageCommand;
	/**
	 * Held separately from printNvImageCommand; setting one does not fill in the other.
	 */
	private byte[] printNvnImageCommandStart;

	// line feed
	private byte[] lineFeedCommand;
	// init printer
	private byte[] initPrinterCommand;
	// cut paper
	private byte[] cutPaperCommand;
	// open cash box
	private byte[] openCashDrawerCommand;
	// set print mode
	private byte[] setPrintModeCommand;
	// set charset
	private byte[] setCharsetCommand;
	// set text align
	private byte[] setTextAlignCommand;
	// set default line spacing
	private byte[] setDefaultLineSpacingCommand;
	// set line spacing
	private byte[] setLineSpacingCommand;

	/**
	 * Starts true, the only boolean here, so a new instance reports true until
	 * setUseStandartCommands(false) is called.
	 */
	private boolean useStandartCommands = true;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getWinHandle() {
		return winHandle;
	}

	public void setWinHandle(String winHandle) {
		this.winHandle = winHandle;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIpAdress() {
		return ipAdress;
	}

	public void setIpAdress(String ipAdress) {
		this.ipAdress = ipAdress;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getLineCharCount() {
		return lineCharCount;
	}

	public void setLineCharCount(int lineCharCount) {
		this.lineCharCount = lineCharCount;
	}

	/**
	 * lineSpacing is a number held apart from setLineSpacingCommand; changing it does not alter
	 * the command bytes.
	 */
	public int getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	public int getAlignLeft() {
		return alignLeft;
	}

	public void setAlignLeft(int alignLeft) {
		this.alignLeft = alignLeft;
	}

	public int getAlignCenter() {
		return alignCenter;
	}

	public void setAlignCenter(int alignCenter) {
		this.alignCenter = alignCenter;
	}

	public int getAlignRight() {
		return alignRight;
	}

	public void setAlignRight(int alignRight) {
		this.alignRight = alignRight;
	}

	public int getPrintImageNormal() {
		return printImageNormal;
	}

	public void setPrintImageNormal(int printImageNormal) {
		this.printImageNormal = printImageNormal;
	}

	public int getPrintImageDoubleWidth() {
		return printImageDoubleWidth;
	}

	public void setPrintImageDoubleWidth(int printImageDoubleWidth) {
		this.printImageDoubleWidth = printImageDoubleWidth;
	}

	public int getPrintImageDoubleHeight() {
		return printImageDoubleHeight;
	}

	public void setPrintImageDoubleHeight(int printImageDoubleHeight) {
		this.printImageDoubleHeight = printImageDoubleHeight;
	}

	public int getPrintImageQuadruple() {
		return printImageQuadruple;
	}

	public void setPrintImageQuadruple(int printImageQuadruple) {
		this.printImageQuadruple = printImageQuadruple;
	}

	/**
	 * Getters return the stored array itself, so writing into the returned array changes the
	 * command held by this wrapper.
	 */
	public byte[] getPrintNvImageCommand() {
		return printNvImageCommand;
	}

	/**
	 * Setters keep the passed array reference, so later changes the caller makes to that array
	 * also change the stored command; passing null returns it to its initial state.
	 */
	public void setPrintNvImageCommand(byte[] printNvImageCommand) {
		this.printNvImageCommand = printNvImageCommand;
	}

	public byte[] getPrintNvnImageCommandStart() {
		return printNvnImageCommandStart;
	}

	public void setPrintNvnImageCommandStart(byte[] printNvnImageCommandStart) {
		this.printNvnImageCommandStart = printNvnImageCommandStart;
	}

	public byte[] getLineFeedCommand() {
		return lineFeedCommand;
	}

	public void setLineFeedCommand(byte[] lineFeedCommand) {
		this.lineFeedCommand = lineFeedCommand;
	}

	/**
	 * Returns null if never set, as every command getter does.
	 */
	public byte[] getInitPrinterCommand() {
		return initPrinterCommand;
	}

	public void setInitPrinterCommand(byte[] initPrinterCommand) {
		this.initPrinterCommand = initPrinterCommand;
	}

	public byte[] getCutPaperCommand() {
		return cutPaperCommand;
	}

	public void setCutPaperCommand(byte[] cutPaperCommand) {
		this.cutPaperCommand = cutPaperCommand;
	}

	public byte[] getOpenCashDrawerCommand() {
		return openCashDrawerCommand;
	}

	public void setOpenCashDrawerCommand(byte[] openCashDrawerCommand) {
		this.openCashDrawerCommand = openCashDrawerCommand;
	}

	public byte[] getSetPrintModeCommand() {
		return setPrintModeCommand;
	}

	public void setSetPrintModeCommand(byte[] setPrintModeCommand) {
		this.setPrintModeCommand = setPrintModeCommand;
	}

	public byte[] getSetCharsetCommand() {
		return setCharsetCommand;
	}

	public void setSetCharsetCommand(byte[] setCharsetCommand) {
		this.setCharsetCommand = setCharsetCommand;
	}

	public byte[] getSetTextAlignCommand() {
		return setTextAlignCommand;
	}

	public void setSetTextAlignCommand(byte[] setTextAlignCommand) {
		this.setTextAlignCommand = setTextAlignCommand;
	}

	public byte[] getSetDefaultLineSpacingCommand() {
		return setDefaultLineSpacingCommand;
	}

	/**
	 * Distinct from setSetLineSpacingCommand; the two commands live in separate fields, and
	 * neither setter touches the other.
	 */
	public void setSetDefaultLineSpacingCommand(
			byte[] setDefaultLineSpacingCommand) {
		this.setDefaultLineSpacingCommand = setDefaultLineSpacingCommand;
	}

	public byte[] getSetLineSpacingCommand() {
		return setLineSpacingCommand;
	}

	public void setSetLineSpacingCommand(byte[] setLineSpacingCommand) {
		this.setLineSpacingCommand = setLineSpacingCommand;
	}

	/**
	 * Bean introspection maps this is-getter and setUseStandartCommands to a boolean property
	 * named useStandartCommands.
	 */
	public boolean isUseStandartCommands() {
		return useStandartCommands;
	}

	public void setUseStandartCommands(boolean useStandartCommands) {
		this.useStandartCommands = useStandartCommands;
	}

}
