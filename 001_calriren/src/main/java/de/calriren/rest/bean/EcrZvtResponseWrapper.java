/*
 * Holds a flat record of ids, counters, a success flag and card-related strings as public
 * capitalised fields, each with a matching get/set pair and all printed by toString. Callers may
 * use the fields directly or the accessors; both reach the same storage, and no accessor validates
 * or converts its value. No field has an initialiser, so the numbers start at 0, Success at false
 * and the strings at null until assigned.
 */
package de.calriren.rest.bean;

public class EcrZvtResponseWrapper {

	public long TerminalReceiptId;
	public long TerminalId;
	public long TransactionId;
	public boolean Success;
	public long SequenceNumber;
	public long TraceNumber;
	public int CardTypeId;
	public String CardTypeName;
	public int PaymentType;
	public String CreditCardContractNumber;
	public String CreditCardAdditional;
	/**
	 * Although named Exception, this field is a String; in this class the bare name in an
	 * expression resolves to the field, while in a type position it still means
	 * java.lang.Exception.
	 */
	public String Exception;

	/**
	 * Id and RegisterReceiptId are plain longs like the ids above; nothing here links them to each
	 * other or to the other ids, so a caller must fill each one itself.
	 */
	public long Id;
	public long RegisterReceiptId;

	public int EcrType;

	public long getTerminalReceiptId() {
		return TerminalReceiptId;
	}

	public void setTerminalReceiptId(long terminalReceiptId) {
		TerminalReceiptId = terminalReceiptId;
	}

	public long getTerminalId() {
		return TerminalId;
	}

	public void setTerminalId(long terminalId) {
		TerminalId = terminalId;
	}

	public long getTransactionId() {
		return TransactionId;
	}

	public void setTransactionId(long transactionId) {
		TransactionId = transactionId;
	}

	public boolean isSuccess() {
		return Success;
	}

	public void setSuccess(boolean success) {
		Success = success;
	}

	public long getSequenceNumber() {
		return SequenceNumber;
	}

	public void setSequenceNumber(long sequenceNumber) {
		SequenceNumber = sequenceNumber;
	}

	public long getTraceNumber() {
		return TraceNumber;
	}

	public void setTraceNumber(long traceNumber) {
		TraceNumber = traceNumber;
	}

	public int getCardTypeId() {
		return CardTypeId;
	}

	public void setCardTypeId(int cardTypeId) {
		CardTypeId = cardTypeId;
	}

	public String getCardTypeName() {
		return CardTypeName;
	}

	public void setCardTypeName(String cardTypeName) {
		CardTypeName = cardTypeName;
	}

	public int getPaymentType() {
		return PaymentType;
	}

	public void setPaymentType(int paymentType) {
		PaymentType = paymentType;
	}

	public String getCreditCardContractNumber() {
		return CreditCardContractNumber;
	}

	public void setCreditCardContractNumber(String creditCardContractNumber) {
		CreditCardContractNumber = creditCardContractNumber;
	}

	public String getCreditCardAdditional() {
		return CreditCardAdditional;
	}

	public void setCreditCardAdditional(String creditCardAdditional) {
		CreditCardAdditional = creditCardAdditional;
	}

	public String getException() {
		return Exception;
	}

	public void setException(String exception) {
		Exception = exception;
	}

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public long getRegisterReceiptId() {
		return RegisterReceiptId;
	}

	public void setRegisterReceiptId(long registerReceiptId) {
		RegisterReceiptId = registerReceiptId;
	}

	public int getEcrType() {
		return EcrType;
	}

	public void setEcrType(int ecrType) {
		EcrType = ecrType;
	}

	/**
	 * Builds the text by plain concatenation, so unset strings appear as the word null, and the
	 * card contract and additional strings are written out in full wherever this text is printed
	 * or logged.
	 */
	@Override
	public String toString() {
		return "EcrZvtResponseWrapper [TerminalReceiptId=" + TerminalReceiptId
				+ ", TerminalId=" + TerminalId + ", TransactionId="
				+ TransactionId + ", Success=" + Success + ", SequenceNumber="
				+ SequenceNumber + ", TraceNumber=" + TraceNumber
				+ ", CardTypeId=" + CardTypeId + ", CardTypeName="
				+ CardTypeName + ", PaymentType=" + PaymentType
				+ ", CreditCardContractNumber=" + CreditCardContractNumber
				+ ", CreditCardAdditional=" + CreditCardAdditional
				+ ", Exception=" + Exception + ", Id=" + Id
				+ ", RegisterReceiptId=" + RegisterReceiptId + ", EcrType="
				+ EcrType + "]";
	}

}
