/*
 * Pairs a Question with two Solution bit masks, the user's own answer and the correct one, and
 * compares them. The constructor decodes the question's answer string according to its type code,
 * so isCorrect is a single byte comparison. ownAnswer starts as NONE and is changed through its
 * Solution methods.
 */
package com.edu.dzxc.mvp.model.entity;

public class MyAnswer {
    public Question question;
    public Solution ownAnswer;
    public Solution correctAnswer;

    public MyAnswer(Question question) {
        this.question = question;
        this.ownAnswer = new Solution();
        this.correctAnswer = new Solution();
        // Type 1 reads only the first character as Y or N, and type 2 reads it as A to D. Any
        // other character or type code leaves the correct answer NONE. A null sttx or an empty
        // stda throws.
        switch (question.sttx){
            case "1":
                switch (question.stda.charAt(0)){
                    case 'Y':
                        correctAnswer.setY();
                        break;
                    case 'N':
                        correctAnswer.setN();
                        break;
                }
                break;
            case "2":
                switch (question.stda.charAt(0)){
                    case 'A':
                        correctAnswer.setA();
                        break;
                    case 'B':
                        correctAnswer.setB();
                        break;
                    case 'C':
                        correctAnswer.setC();
                        break;
                    case 'D':
                        correctAnswer.setD();
                        break;
                }
                break;
            case "3":
                String stda = question.stda;
                // Multiple choice toggles one bit per letter, so "ACD" gives 0b1011. A repeated
                // letter toggles its bit off again.
                for (int i = 0; i < question.stda.length(); i++) {
                    switch (stda.charAt(i)){
                        case 'A':
                            correctAnswer.switchA();
                            break;
                        case 'B':
                            correctAnswer.switchB();
                            break;
                        case 'C':
                            correctAnswer.switchC();
                            break;
                        case 'D':
                            correctAnswer.switchD();
                            break;

                    }
                }
                break;
        }
    }

    public boolean isCorrect(){
        // Uses exact mask equality, so a multiple choice answer that misses or adds one option
        // counts as wrong. A question whose correct mask stayed NONE counts as correct while still
        // unanswered.
        return ownAnswer.answer == correctAnswer.answer;
    }

    public boolean isAnswered(){
        return ownAnswer.answer != Solution.NONE;
    }

    @Override
    public String toString() {
        return "\"MyAnswer\":" +
                "{\"question\":" + question +
                ", \"ownAnswer\":" + ownAnswer +
                ", \"correctAnswer\":" + correctAnswer +
                '}';
    }
}
