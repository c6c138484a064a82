/*
 * Carries one amount, a free-text comment, a session string and two flags, all private and reached
 * only through the accessors; toString lists them in declaration order. Input and Output are
 * stored independently, so the class itself allows both, either or neither to be set.
 */
package de.calriren.rest.bean;

public class InputOutputReceiptWrapper {

	/**
	 * Stored as a binary float, so a decimal amount such as 0.1 is held only approximately.
	 */
	private float Sum;
	private String Comment;

	private String SessionId;
	private boolean Input;
	private boolean Output;

	public float getSum() {
		return Sum;
	}

	public void setSum(float sum) {
		Sum = sum;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public String getSessionId() {
		return SessionId;
	}

	public void setSessionId(String sessionId) {
		SessionId = sessionId;
	}

	public boolean isInput() {
		return Input;
	}

	public void setInput(boolean input) {
		Input = input;
	}

	public boolean isOutput() {
		return Output;
	}

	public void setOutput(boolean output) {
		Output = output;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("InputOutputReceiptWrapper [Sum=");
		builder.append(Sum);
		builder.append(", Comment=");
		builder.append(Comment);
		builder.append(", SessionId=");
		builder.append(SessionId);
		builder.append(", Input=");
		builder.append(Input);
		builder.append(", Output=");
		builder.append(Output);
		builder.append("]");
		return builder.toString();
	}
    
    
}
