-- Castilian ITS database "sample" (MariaDB). Load with: mariadb sample < db/sample.sql
-- It can be loaded again: tables and their rows stay, and the procedures are replaced.

CREATE TABLE IF NOT EXISTS RESIDENTS (
  ResID      INT PRIMARY KEY,
  FirstName  VARCHAR(30) NOT NULL,
  LastName   VARCHAR(30) NOT NULL,
  RoomNum    VARCHAR(10),
  DOB        DATE,
  Phone      VARCHAR(20),
  Mailbox    VARCHAR(10),
  Email      VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS EMERGENCY_CONTACTS (
  ResID        INT PRIMARY KEY,
  FirstName    VARCHAR(30) NOT NULL,
  LastName     VARCHAR(30) NOT NULL,
  Relationship VARCHAR(20),
  Street       VARCHAR(60),
  City         VARCHAR(30),
  State        VARCHAR(20),
  Zip          VARCHAR(10),
  Phone        VARCHAR(20),
  Email        VARCHAR(60),
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID)
);

-- A resident's car and its parking assignment.
CREATE TABLE IF NOT EXISTS CARS (
  PlateNum   VARCHAR(10) PRIMARY KEY,
  ResID      INT NOT NULL,
  Make       VARCHAR(20),
  Model      VARCHAR(20),
  Color      VARCHAR(15),
  Lot        VARCHAR(10),
  Space      INT,
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID)
);

-- One row a month of rent; Paid is set once the payment is received.
CREATE TABLE IF NOT EXISTS RENT (
  ResID      INT NOT NULL,
  DueDate    DATE NOT NULL,
  Amount     DECIMAL(8,2) NOT NULL,
  Paid       BOOLEAN NOT NULL DEFAULT FALSE,
  PRIMARY KEY (ResID, DueDate),
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID)
);

-- The fine codes that a discipline report carries, and their amounts.
CREATE TABLE IF NOT EXISTS FINES (
  FineCode   CHAR(2) PRIMARY KEY,
  Amount     DECIMAL(8,2) NOT NULL
);
INSERT IGNORE INTO FINES VALUES ('F1', 0), ('F2', 50), ('F3', 100), ('F4', 200), ('F5', 500);

CREATE TABLE IF NOT EXISTS DISCIPLINE_REPORT (
  ReportID    INT AUTO_INCREMENT PRIMARY KEY,
  ResID       INT NOT NULL,
  Description VARCHAR(255),
  FineCode    CHAR(2) NOT NULL,
  Action      VARCHAR(255),
  FinePaid    BOOLEAN NOT NULL DEFAULT FALSE,
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID),
  FOREIGN KEY (FineCode) REFERENCES FINES (FineCode)
);

CREATE TABLE IF NOT EXISTS MAINTENANCE_REPORTS (
  ReportID        INT AUTO_INCREMENT PRIMARY KEY,
  ResID           INT NOT NULL,
  RoomNum         VARCHAR(10),
  ReportDate      DATE NOT NULL,
  Description     VARCHAR(255),
  TerminationDate DATE,
  FOREIGN KEY (ResID) REFERENCES RESIDENTS (ResID)
);

-- Resident Info: the resident and the emergency contact; no row for an unknown ID.
CREATE OR REPLACE PROCEDURE Resident_Files (IN in_resID INT)
  SELECT r.ResID, r.FirstName, r.LastName, r.RoomNum, r.DOB, r.Phone, r.Mailbox, r.Email,
         c.FirstName, c.LastName, c.Relationship, c.Street, c.City, c.State, c.Zip, c.Phone, c.Email
  FROM RESIDENTS r LEFT JOIN EMERGENCY_CONTACTS c ON c.ResID = r.ResID
  WHERE r.ResID = in_resID;

CREATE OR REPLACE PROCEDURE Discipline_Reps (IN in_resID INT)
  SELECT COUNT(*) FROM DISCIPLINE_REPORT WHERE ResID = in_resID;

-- 1 when the resident has a car, else 0.
CREATE OR REPLACE PROCEDURE Car1 (IN in_resID INT)
  SELECT EXISTS (SELECT * FROM CARS WHERE ResID = in_resID);

-- Financial Status: unpaid rent (payments, amount of one, total).
CREATE OR REPLACE PROCEDURE Rent (IN in_resID INT)
  SELECT COUNT(*), COALESCE(MAX(Amount), 0), COALESCE(SUM(Amount), 0)
  FROM RENT WHERE ResID = in_resID AND NOT Paid;

-- Unpaid fines (number, total); a report fined 0 is no fine.
CREATE OR REPLACE PROCEDURE Fines (IN in_resID INT)
  SELECT COUNT(*), COALESCE(SUM(f.Amount), 0)
  FROM DISCIPLINE_REPORT d JOIN FINES f ON f.FineCode = d.FineCode
  WHERE d.ResID = in_resID AND f.Amount > 0 AND NOT d.FinePaid;

-- Paid rent (payments, total).
CREATE OR REPLACE PROCEDURE Payments (IN in_resID INT)
  SELECT COUNT(*), COALESCE(SUM(Amount), 0) FROM RENT WHERE ResID = in_resID AND Paid;

-- Total of the fines paid.
CREATE OR REPLACE PROCEDURE FPaid (IN in_resID INT)
  SELECT COALESCE(SUM(f.Amount), 0)
  FROM DISCIPLINE_REPORT d JOIN FINES f ON f.FineCode = d.FineCode
  WHERE d.ResID = in_resID AND d.FinePaid;

-- What the resident still owes: unpaid rent and unpaid fines.
CREATE OR REPLACE PROCEDURE Balance (IN in_resID INT)
  SELECT (SELECT COALESCE(SUM(Amount), 0) FROM RENT WHERE ResID = in_resID AND NOT Paid)
       + (SELECT COALESCE(SUM(f.Amount), 0)
          FROM DISCIPLINE_REPORT d JOIN FINES f ON f.FineCode = d.FineCode
          WHERE d.ResID = in_resID AND NOT d.FinePaid);

-- Maintenance reports.
CREATE OR REPLACE PROCEDURE Insert_Mant_Rep (IN in_resID INT, IN in_room VARCHAR(10), IN in_date DATE,
                                             IN in_description VARCHAR(255))
  INSERT INTO MAINTENANCE_REPORTS (ResID, RoomNum, ReportDate, Description)
  VALUES (in_resID, in_room, in_date, in_description);

CREATE OR REPLACE PROCEDURE View_M_Rep (IN in_reportID INT)
  SELECT ReportID, ResID, RoomNum, ReportDate, Description
  FROM MAINTENANCE_REPORTS WHERE ReportID = in_reportID;

CREATE OR REPLACE PROCEDURE Work_Done (IN in_reportID INT, IN in_date DATE)
  UPDATE MAINTENANCE_REPORTS SET TerminationDate = in_date WHERE ReportID = in_reportID;

-- Discipline reports; the fine is stored as its code, F1..F5.
CREATE OR REPLACE PROCEDURE Insert_Discipline_Rep (IN in_resID INT, IN in_description VARCHAR(255),
                                                   IN in_fineCode CHAR(2), IN in_action VARCHAR(255))
  INSERT INTO DISCIPLINE_REPORT (ResID, Description, FineCode, Action)
  VALUES (in_resID, in_description, in_fineCode, in_action);

CREATE OR REPLACE PROCEDURE View_Dis (IN in_reportID INT)
  SELECT ReportID, ResID, FineCode, Description, Action
  FROM DISCIPLINE_REPORT WHERE ReportID = in_reportID;
